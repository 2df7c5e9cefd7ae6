/*
 * Checks by reflection that every constant in each nested class of R has 0x7f as its top byte and
 * that no id repeats anywhere. It also checks that each nested class uses one type byte, bits
 * 16–23, that no other class uses, and that the nested classes are exactly the eight listed.
 */
package com.renrania.books25135;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsKeepPackageAndTypeBytesAndAreUnique() throws Exception {
    Map<Integer, String> typeBytes = new HashMap<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String typeName = type.getSimpleName();
      Set<Integer> bytes = new HashSet<>();
      for (Field field : type.getDeclaredFields()) {
        // The fields are static, so getInt reads them with a null receiver.
        int id = field.getInt(null);
        String name = typeName + "." + field.getName();
        assertEquals(name, 0x7f, id >>> 24);
        assertTrue(name + " repeats an id", ids.add(id));
        // For example, 0x7f030002 gives the type byte 0x03.
        bytes.add(id >>> 16 & 0xff);
      }
      assertEquals(typeName, 1, bytes.size());
      // put returns null only if no earlier class already claimed this type byte.
      assertNull(typeName, typeBytes.put(bytes.iterator().next(), typeName));
    }
    assertEquals(Set.of("color", "drawable", "id", "layout", "mipmap", "string", "style", "xml"), new HashSet<>(typeBytes.values()));
  }
}
