package blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a {@link Bitmap}
 */
public interface Blur {
  /**
   * Initialize all data that this Blur requires.
   *
   * @param context A valid Context
   * @param bitmapToBlur A bitmap that has the same dimensions as the bitmaps you'll pass to
   * {@link #blur(Bitmap, Bitmap)}.
   * @param radius The blur radius.
   * @return {@code true} if the Blur object is valid, otherwise {@code false}.
   */
  boolean init(Context context, Bitmap bitmapToBlur, float radius);

  /**
   * Blur a bitmap.
   *
   * @param input The bitmap to blur
   * @param output A bitmap with same dimensions as {@code input} into which the output is written.
   */
  void blur(Bitmap input, Bitmap output);

  /**
   * Release all memory, call {@link #init(Context, Bitmap, float)} before invoking
   * {@link #blur(Bitmap, Bitmap)} again.
   */
  void release();
}
