/*
 * Reflects over every nested class of R and checks each resource ID both ways: from ID to type and
 * entry name, then from name back to the same ID through getIdentifier. Drawables, mipmaps and raw
 * files are also opened to show their content loads.
 */
package com.solveza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  @Test
  public void everyIdOfRReachesItsResourceBothWays() throws Exception {
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    int ids = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        String name = resources.getResourceEntryName(id);
        assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
        // R field names turn dots in entry names into underscores, so the name is normalised
        // before comparing.
        assertEquals(field.getName(), name.replace('.', '_'));
        assertEquals(id, resources.getIdentifier(name, type.getSimpleName(), "com.solveza.app"));
        switch (type.getSimpleName()) {
          case "drawable":
          case "mipmap":
            assertNotNull(resources.getDrawable(id, null));
            break;
          case "raw":
            try (InputStream in = resources.openRawResource(id)) {
              assertNotNull(in);
            }
            break;
          default:
        }
        ids++;
      }
    }
    // Fixed count of fields across all R classes; adding or removing a resource fails this.
    assertEquals(52, ids);
  }
}
