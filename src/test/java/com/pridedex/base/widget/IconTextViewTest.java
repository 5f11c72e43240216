/*
 * Builds an IconTextView from a hand-made attribute set and checks that each attribute reaches the
 * inflated children: the icon, the left text, the right text and the container. It then builds one
 * with no attributes to see the layout's texts and the defaults. The xhdpi qualifier gives density
 * 2, so every dp value appears doubled in pixels; for example, iconWidth 30 gives a 60 px square
 * icon.
 */
package com.pridedex.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranenix.ll.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class IconTextViewTest {

    @Test
    public void attributesSetIconTextsSizesAndPaddings() {
        Context context = RuntimeEnvironment.getApplication();
        // Values are plain numbers, yet the expected pixels are twice as large, so the view reads
        // them as dp; for example, textSize 18 gives 36 px.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.iconImage, "@drawable/white_radius")
                .addAttribute(R.attr.iconWidth, "30")
                .addAttribute(R.attr.iconText, "Gifts")
                .addAttribute(R.attr.textColor, "#FFFF0000")
                .addAttribute(R.attr.iconRightText, "12")
                .addAttribute(R.attr.textRightColor, "#FF00FF00")
                .addAttribute(R.attr.textSize, "18")
                .addAttribute(R.attr.innerLeftPadding, "4")
                .addAttribute(R.attr.innerRightPadding, "8")
                .addAttribute(R.attr.innerIconTextPadding, "10")
                .addAttribute(R.attr.bgResource, "#FF0000FF")
                .build();
        IconTextView view = new IconTextView(context, attrs);

        ImageView icon = view.findViewById(R.id.iv_icon);
        TextView text = view.findViewById(R.id.tv_text);
        TextView right = view.findViewById(R.id.tv_text_right);
        LinearLayout container = view.findViewById(R.id.ll_container);
        // xhdpi: sizes given in dp come out doubled; the icon is square from iconWidth.
        assertNotNull(icon.getDrawable());
        // iconWidth sets both the width and the height: 30 dp gives 60 px on each side.
        assertEquals(60, icon.getLayoutParams().width);
        assertEquals(60, icon.getLayoutParams().height);
        assertEquals("Gifts", text.getText().toString());
        assertEquals(0xFFFF0000, text.getCurrentTextColor());
        assertEquals(36f, text.getTextSize(), 0.01f);
        assertEquals("12", right.getText().toString());
        assertEquals(0xFF00FF00, right.getCurrentTextColor());
        assertEquals(28f, right.getTextSize(), 0.01f); // default 14
        // innerLeftPadding 4 and innerRightPadding 8 become the container's 8 px and 16 px
        // paddings.
        assertEquals(8, container.getPaddingLeft());
        assertEquals(16, container.getPaddingRight());
        // innerIconTextPadding 10 gives the left text a 20 px left padding, the gap after the
        // icon.
        assertEquals(20, text.getPaddingLeft());
        assertEquals(12, right.getPaddingLeft()); // default 6
        // A colour string given as bgResource ends up as a ColorDrawable behind the container.
        assertEquals(0xFF0000FF, ((ColorDrawable) container.getBackground()).getColor());

        // Without attributes the layout's texts stay and the defaults apply.
        IconTextView plain = new IconTextView(context, null);
        plain.setIconText("a");
        plain.setRightText("b");
        assertEquals("a", ((TextView) plain.findViewById(R.id.tv_text)).getText().toString());
        // With no iconWidth the icon is 44 px wide, that is 22 dp at density 2.
        assertEquals(44, plain.findViewById(R.id.iv_icon).getLayoutParams().width);
    }
}
