/*
 * Wraps Glide so callers can load a model of any type into an ImageView plainly, with caller
 * options or circle-cropped, or only preload it into the cache.
 */
package com.mx.calmeria.setting

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

fun <T> loadCommonImage(context: Context, url: T?, imageView: ImageView) {
    Glide.with(context).load(url).into(imageView)
}

fun <T> prepareCommonImage(context: Context, url: T?, imageView: ImageView) {
    // Runs the request with no target, so it only fills Glide's cache for a later load of the same
    // model.
    Glide.with(context).load(url).preload()
}

fun <T> loadImage(
    context: Context,
    url: T?,
    imageView: ImageView,
    requestOptions: RequestOptions
) {
    Glide.with(context).load(url).apply(requestOptions).into(imageView)
}

fun <T> loadCircleAvatar(
    context: Context,
    url: T?,
    imageView: ImageView,
    requestOptions: RequestOptions = RequestOptions()
) {
    Glide.with(context).load(url).apply(requestOptions.circleCrop()).into(imageView)
}
