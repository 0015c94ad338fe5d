/*
 * Checks two sets of generated resource tables for consistency. Every id in a.id must have the
 * same value as the same-named id in j.id. Every int constant in a.styleable, named Array_attr,
 * must index the entry of that attribute in its array. An attr starting with android_ is looked up
 * in the framework's attributes instead. Exactly 33 such index constants must be found.
 */
package com.tallarix.sparklebutterflylive;

import static org.junit.Assert.assertEquals;

import android.support.a.a;
import android.support.e.j;

import java.lang.reflect.Field;

import org.junit.Test;

public class SupportTablesTest {

    @Test
    public void sharedIdsAgreeAndIndexConstantsPickTheirAttribute() throws Exception {
        for (Field id : a.id.class.getFields()) {
            assertEquals(id.getName(), id.getInt(null), j.id.class.getField(id.getName()).getInt(null));
        }
        int indexes = 0;
        for (Field index : a.styleable.class.getFields()) {
            // Only int fields are indexes; the int[] arrays themselves are skipped here and
            // fetched by name below.
            if (index.getType() != int.class) {
                continue;
            }
            String name = index.getName();
            // The name is split at its first underscore, so "X_android_y" gives array X and
            // framework attribute y; an array name containing an underscore would be split
            // wrongly.
            String array = name.substring(0, name.indexOf('_'));
            String attr = name.substring(array.length() + 1);
            int expected = attr.startsWith("android_")
                    ? android.R.attr.class.getField(attr.substring("android_".length())).getInt(null)
                    : a.attr.class.getField(attr).getInt(null);
            assertEquals(name, expected, ((int[]) a.styleable.class.getField(array).get(null))[index.getInt(null)]);
            indexes++;
        }
        assertEquals(33, indexes);
    }
}
