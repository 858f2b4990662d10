package com.galnoto.shukran;

import com.bumptech.glide.annotation.GlideModule;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Application-level Glide module with the default configuration.
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
