/*
 * Checks that this package's R layout ids hold the same literal values as the app's R class.
 * Through the application's Resources, they resolve to names in the app's own package.
 */
package com.pridedex.base;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void literalLayoutIdsMatchTheResourceTable() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0x7f0d012f, R.layout.item_note);
        assertEquals(com.dranenix.ll.R.layout.item_note, R.layout.item_note);
        // getResourceName shows the id is registered under com.dranenix.ll, not under
        // com.pridedex.base.
        assertEquals("com.dranenix.ll:layout/item_note", context.getResources().getResourceName(R.layout.item_note));
        assertEquals("com.dranenix.ll:layout/view_icon_text", context.getResources().getResourceName(R.layout.view_icon_text));
    }
}
