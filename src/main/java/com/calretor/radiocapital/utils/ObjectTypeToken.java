/*
 * Gson type token for Object, capturing the type argument through subclassing.
 */
package com.calretor.radiocapital.utils;

class ObjectTypeToken extends com.google.gson.reflect.TypeToken<Object> {
}
