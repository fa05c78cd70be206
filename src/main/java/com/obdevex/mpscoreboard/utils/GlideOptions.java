package com.obdevex.mpscoreboard.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions subclass that GlideRequests keeps as its default options. The app declares no
 * Glide extensions, so it adds nothing to RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
