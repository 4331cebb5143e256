/*
 * Empty abstract class with no fields or methods; it cannot be instantiated.
 */
package com.calretor.radiocapital.utils;

public abstract class ContextBase {

}
