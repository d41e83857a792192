package com.tordatix.coin;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The committed R keeps fixed ids: the resource table built by aapt must answer them. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void committedIdsResolveInTheResourceTable() {
        Context context = RuntimeEnvironment.getApplication();
        // The entry names show that the fixed ids point at the entries they are named for.
        assertEquals("app_name", context.getResources().getResourceEntryName(R.string.app_name));
        assertEquals("white", context.getResources().getResourceEntryName(R.color.white));
        // In Java 0xFFFFFFFF is an int (-1), matching getColor's int: opaque white.
        assertEquals(0xFFFFFFFF, context.getColor(R.color.white));
    }
}
