/*
 * Reflects over every field of each nested class of R, requiring a 0x7f top byte, one type byte
 * per class that no other class shares, and no id repeated anywhere.
 */
package es.dradetix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsArePackagedTypedAndUnique() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> types = new HashSet<>();
    for (Class<?> c : R.class.getDeclaredClasses()) {
      Integer type = null;
      for (Field f : c.getDeclaredFields()) {
        // Passing null reads the field as static, so any instance or non-int field makes the test
        // throw.
        int id = f.getInt(null);
        assertEquals(f.getName(), 0x7f, id >>> 24);
        // Takes bits 16 to 23, so 0x7f020003 gives type 0x02.
        int idType = (id >> 16) & 0xff;
        if (type == null) {
          type = idType;
          // A class's first field fixes its type, and the add fails if an earlier class already
          // claimed it.
          assertTrue(c.getSimpleName(), types.add(type));
        }
        assertEquals(f.getName(), (int) type, idType);
        assertTrue(f.getName(), ids.add(id));
      }
    }
  }
}
