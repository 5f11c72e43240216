// Stand-in for the RenderScript renderer (android.renderscript), which the host here lacks: Robolectric shadows
// for the calls the blur classes make. Allocations hold the bitmap's pixels; the blur script box-blurs them.
// Register every nested class in @Config(shadows = ...).
package renderscript.shadows;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.BaseObj;
import android.renderscript.Element;
import android.renderscript.RSIllegalArgumentException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.Type;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

public final class ShadowRenderScripts {

    @Implements(BaseObj.class)
    public static class ShadowBaseObj {
        public boolean destroyed;

        @Implementation
        public void destroy() {
            destroyed = true;
        }
    }

    @Implements(RenderScript.class)
    public static class ShadowRenderScript {
        public boolean destroyed;

        @Implementation
        public static RenderScript create(Context context) {
            return Shadow.newInstanceOf(RenderScript.class);
        }

        @Implementation
        public void destroy() {
            destroyed = true;
        }
    }

    @Implements(Element.class)
    public static class ShadowElement extends ShadowBaseObj {
        @Implementation
        public static Element U8_4(RenderScript rs) {
            return Shadow.newInstanceOf(Element.class);
        }
    }

    @Implements(Type.class)
    public static class ShadowType extends ShadowBaseObj {
        public int width;
        public int height;
    }

    @Implements(Allocation.class)
    public static class ShadowAllocation extends ShadowBaseObj {
        public Type type;
        public int[] pixels;

        private static Allocation create(Type type) {
            Allocation allocation = Shadow.newInstanceOf(Allocation.class);
            ShadowType shape = Shadow.extract(type);
            ShadowAllocation shadow = Shadow.extract(allocation);
            shadow.type = type;
            shadow.pixels = new int[shape.width * shape.height];
            return allocation;
        }

        @Implementation
        public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap,
                Allocation.MipmapControl mips, int usage) {
            Type type = Shadow.newInstanceOf(Type.class);
            ShadowType shape = Shadow.extract(type);
            shape.width = bitmap.getWidth();
            shape.height = bitmap.getHeight();
            Allocation allocation = create(type);
            ((ShadowAllocation) Shadow.extract(allocation)).copyFrom(bitmap);
            return allocation;
        }

        @Implementation
        public static Allocation createTyped(RenderScript rs, Type type) {
            return create(type);
        }

        @Implementation
        public Type getType() {
            return type;
        }

        @Implementation
        public void copyFrom(Bitmap bitmap) {
            ShadowType shape = Shadow.extract(type);
            if (bitmap.getWidth() != shape.width || bitmap.getHeight() != shape.height) {
                throw new RSIllegalArgumentException("Cannot update allocation from bitmap, sizes mismatch");
            }
            bitmap.getPixels(pixels, 0, shape.width, 0, 0, shape.width, shape.height);
        }

        @Implementation
        public void copyTo(Bitmap bitmap) {
            ShadowType shape = Shadow.extract(type);
            bitmap.setPixels(pixels, 0, shape.width, 0, 0, shape.width, shape.height);
        }
    }

    @Implements(ScriptIntrinsicBlur.class)
    public static class ShadowScriptIntrinsicBlur extends ShadowBaseObj {
        public float radius = 5f;
        public Allocation input;

        @Implementation
        public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
            return Shadow.newInstanceOf(ScriptIntrinsicBlur.class);
        }

        @Implementation
        public void setRadius(float radius) {
            if (radius <= 0 || radius > 25) {
                throw new RSIllegalArgumentException("Radius out of range (0 < r <= 25).");
            }
            this.radius = radius;
        }

        @Implementation
        public void setInput(Allocation input) {
            this.input = input;
        }

        /** A box blur of the input, one pass across and one down, edges clamped. */
        @Implementation
        public void forEach(Allocation output) {
            ShadowAllocation in = Shadow.extract(input);
            ShadowAllocation out = Shadow.extract(output);
            ShadowType shape = Shadow.extract(in.type);
            int w = shape.width;
            int h = shape.height;
            int r = Math.round(radius);
            int[] across = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    across[y * w + x] = average(in.pixels, y * w, 1, x, w, r);
                }
            }
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    out.pixels[y * w + x] = average(across, x, w, y, h, r);
                }
            }
        }

        private static int average(int[] pixels, int start, int step, int at, int length, int r) {
            int[] sum = new int[4];
            for (int k = at - r; k <= at + r; k++) {
                int p = pixels[start + step * Math.max(0, Math.min(length - 1, k))];
                for (int c = 0; c < 4; c++) {
                    sum[c] += (p >>> (c * 8)) & 0xff;
                }
            }
            int result = 0;
            for (int c = 0; c < 4; c++) {
                result |= (sum[c] / (2 * r + 1)) << (c * 8);
            }
            return result;
        }
    }
}
