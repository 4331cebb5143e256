/*
 * Empty abstract base type that declares nothing; subclasses get only Object's members.
 */
package com.calretor.radiocapital.utils;

public abstract class ModuleBase {

}
