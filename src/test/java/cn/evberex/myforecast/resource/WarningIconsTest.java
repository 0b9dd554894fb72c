/*
 * Pins the mapping from four-digit alert codes, two digits of type then two of level, to type
 * names, level colors and icons. Levels 01 to 04 map to blue, yellow, orange and red; a code too
 * short for a level gives an empty string, an unknown type code gives null, and an unknown type
 * name gives the default icon.
 */
package cn.evberex.myforecast.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.evberex.myforecast.AppTestBase;
import cn.evberex.myforecast.R;

import org.junit.Test;

/** The "TTLL" alert codes the warning block and pages rest on. */
public class WarningIconsTest extends AppTestBase {
    @Test
    public void alertCodesGiveTypeLevelAndIcon() {
        assertEquals("雷雨大风", WarningIcons.typeFromCode("1602"));
        assertEquals(R.drawable.alert_thunderstorms_small_icon,
                WarningIcons.getAlertIconRes(WarningIcons.typeFromCode("1602")));
        assertEquals("蓝色", WarningIcons.levelColorFromCode("0401"));
        assertEquals("黄色", WarningIcons.levelColorFromCode("1202"));
        assertEquals("橙色", WarningIcons.levelColorFromCode("0203"));
        assertEquals("红色", WarningIcons.levelColorFromCode("0204"));
        assertEquals("", WarningIcons.levelColorFromCode("02"));
        assertNull(WarningIcons.typeFromCode("9901"));
        assertEquals(R.drawable.ic_default_warning, WarningIcons.getAlertIconRes("未知"));
        // The type name is found within the alert title when given its level color.
        assertEquals("暴雨", WarningIcons.matchAlertType("某地暴雨橙色预警", "橙色"));
    }
}
