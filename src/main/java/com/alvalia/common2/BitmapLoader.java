/*
 * Decodes a drawable resource into an unscaled Bitmap through BitmapFactory.
 */
package com.alvalia.common2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads a drawable as a Bitmap at its own pixel size: every position and size in the panels is in
 * image pixels, so nothing is scaled to the screen density.
 */
public class BitmapLoader {
   public static Bitmap load(Context context, int resId) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // Otherwise decodeResource rescales from the resource folder's density to the screen's, and
      // image-pixel positions would no longer match.
      options.inScaled = false;
      return BitmapFactory.decodeResource(context.getResources(), resId, options);
   }
}
