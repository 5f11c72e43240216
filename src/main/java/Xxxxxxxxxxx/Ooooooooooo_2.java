package Xxxxxxxxxxx;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * The image loader as the adapters call it; loads through Glide like {@link ImageLoader}.
 */
public final class Ooooooooooo_2 {

    private static final Ooooooooooo_2 INSTANCE = new Ooooooooooo_2();

    private Ooooooooooo_2() {
    }

    public static Ooooooooooo_2 Ooooooo() {
        return INSTANCE;
    }

    /**
     * Loads the image with a transformation.
     */
    public void Ooooooooo(Context context, String url, BitmapTransformation transform, ImageView imageView) {
        ImageLoader.getInstance().loadImageWithTransform(context, url, transform, imageView);
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
