package com.pridedex.base.widget.transform;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Crops the image to a circle (Glide's CircleCrop).
 */
public class GlideCircleTransform extends CircleCrop {
}
