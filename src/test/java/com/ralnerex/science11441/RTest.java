/*
 * Checks by reflection that every int in R's nested classes has top byte 0x7f, that each class's
 * ids share one second byte no other class uses, and that no id repeats.
 */
package com.ralnerex.science11441;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsPointAtOneResourceOfTheirType() throws Exception {
        Map<Integer, String> typeOwner = new HashMap<>();
        Set<Integer> seen = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field f : type.getFields()) {
                int id = f.getInt(null);
                String name = type.getSimpleName() + "." + f.getName();
                // The unsigned shift keeps the top byte positive: 0x7f020001 >>> 24 is 127.
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field fixes the class's type byte, 0x02 for 0x7f020001.
                    typeByte = (id >> 16) & 0xff;
                    String other = typeOwner.put(typeByte, type.getSimpleName());
                    assertEquals(name + " shares its type byte with " + other, null, other);
                }
                assertEquals(name, (int) typeByte, (id >> 16) & 0xff);
                assertTrue(name + " is not unique", seen.add(id));
            }
        }
        // Counts only nested classes with at least one field.
        assertEquals(8, typeOwner.size());
    }
}
