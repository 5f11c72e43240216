/*
 * Checks how RomUtils names the device ROM from the manufacturer and brand that Build reports. It
 * also checks that the answer is kept in the static romInfo field until that field is cleared.
 */
package com.lxj.xpopup.util;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class RomUtilsTest {
    private static RomUtils.RomInfo rom(String manufacturer, String brand) {
        ShadowBuild.setManufacturer(manufacturer);
        ShadowBuild.setBrand(brand);
        // Clearing the static cache before each call makes getRomInfo read the new shadow values
        // instead of returning the previous answer.
        RomUtils.romInfo = null;
        return RomUtils.getRomInfo();
    }

    @Test
    public void namesTheRomFromBuildValues() {
        // Read once before any shadow change; every ROM here falls back to this lower-cased
        // display string as its version.
        String display = Build.DISPLAY.toLowerCase();
        RomUtils.RomInfo huawei = rom("HUAWEI", "honor");
        assertEquals("huawei", huawei.name);
        assertEquals(display, huawei.version); // no EMUI property here: Build.DISPLAY
        assertEquals("xiaomi", rom("Xiaomi", "Redmi").name);
        assertEquals("vivo", rom("unknown-maker", "vivo").name); // the brand alone matches
        assertEquals("lg", rom("LGE", "lge").name);
        assertEquals("acme", rom("Acme", "acme").name); // unmatched: the manufacturer itself
        assertEquals(display, RomUtils.romInfo.version);
        ShadowBuild.setManufacturer("samsung");
        assertEquals("acme", RomUtils.getRomInfo().name); // cached until reset
    }
}
