/*
 * Abstract class with no members, so it adds nothing beyond Object.
 */
package com.calretor.radiocapital.utils;

public abstract class ViewBase {

}
