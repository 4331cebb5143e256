/*
 * Subclasses AppGlideModule without overrides, so Glide keeps its default configuration.
 */
package com.calretor.radiocapital.utils;

import com.bumptech.glide.module.AppGlideModule;

public class CapitalGlideModule extends AppGlideModule {
}
