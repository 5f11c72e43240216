package blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A blur implementation which does nothing.
 */
public class NoOpBlur implements Blur {
  /**
   * Always false, reporting per the interface that this blur is never valid.
   */
  @Override public boolean init(Context context, Bitmap bitmap, float radius) {
    return false;
  }

  @Override public void blur(Bitmap input, Bitmap output) {
    // NOOP
  }

  @Override public void release() {
    // NOOP
  }
}
