/*
 * Empty abstract class that declares no members, so subclasses inherit nothing.
 */
package com.calretor.radiocapital.utils;

public abstract class ComponentBase {

}
