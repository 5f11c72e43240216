/*
 * Checks SettingsResponse's switch getters and its base address. settings() fills every other
 * field with empty or "N" values and varies only the three switch flags and the request domain.
 * Only "Y" turns audit mode and withdraw on, while SMS login reads as on for every flag tried. A
 * blank domain falls back to a fixed address.
 */
package com.pridedex.interfaces.entities

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingsResponseTest {

    /**
     * All three switches get the same flag, so each loop pass checks them together against one
     * value.
     */
    private fun settings(flag: String, domain: String) = SettingsResponse(
        canModifyCost = false, aboutUsUrl = "", invitationRuleUrl = "",
        prootocolUrl = SettingsResponse.ProotocolUrl("", "", "", "", ""),
        costRange = SettingsResponse.CostRange(arrayOf(), arrayOf(), arrayOf()),
        systemUser = SettingsResponse.SystemUser("", "", "", ""), rate = SettingsResponse.Rate(0f, 0f),
        currentPayServerComponent = "", wxPay = "N", aliPay = "N", isEnableBankcardWithdraw = "N",
        isEnableAlipayWithdraw = "N", isEnableBeautyForMale = "N", nineGridUrl = null, integralUrl = null,
        corpQRCodeOnly = "N", corpQRCodeComplement = "", invitationUrl = "",
        withdrawSwitch = flag, smsLoginSwitch = flag, requestDomainName = domain, auditMode = flag
    )

    @Test
    fun switchesAndBaseAddress() {
        val on = settings("Y", "http://127.0.0.1:9000")
        assertTrue(on.isAuditMode())
        assertTrue(on.isWithdrawSwitch())
        // A non-blank domain is returned as given.
        assertEquals("http://127.0.0.1:9000", on.getBaseHttp())
        // The match is exact: lowercase "y" counts as off, like "N" and the empty string.
        for (flag in listOf("N", "", "y")) {
            assertFalse(settings(flag, "").isAuditMode())
            assertFalse(settings(flag, "").isWithdrawSwitch())
            // SMS login stays on whatever the server sends
            assertTrue(settings(flag, "").isSmsLoginSwitch())
        }
        // A blank domain falls back to the fixed address (only compared, never called)
        assertEquals("http://203.0.113.10:8080", settings("N", "").getBaseHttp())
        // A domain of spaces only counts as blank too.
        assertEquals("http://203.0.113.10:8080", settings("N", "  ").getBaseHttp())
    }
}
