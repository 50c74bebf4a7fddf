/*
 * Reads the pairs of layout and binding class out of the mapper's source with a regex, then
 * inflates each layout under a MaterialComponents theme. It checks the class it gets and that no
 * public view field is null. Failures go into a list instead of stopping the run, so one run
 * reports every broken layout.
 */
package com.welvilor.foxtrot.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One pass over DataBinderMapperImpl's table, through DataBindingUtil as the screens inflate their
 * layouts: every layout it maps inflates (the mapper checks its root's tag) into the binding class
 * it names, with every public view field set (included bindings too). The table is read
 * from the mapper's source, where each layout's tag is paired with the class it builds.
 */
@RunWith(RobolectricTestRunner.class)
public class MappedLayoutsTest {

    /**
     * Resolved against the working directory, so the test must run from the module root.
     */
    private static final String MAPPER = "src/main/java/com/welvilor/foxtrot/DataBinderMapperImpl.java";

    static Map<String, String> mapperTable() throws Exception {
        String source = new String(Files.readAllBytes(Paths.get(MAPPER)), StandardCharsets.UTF_8);
        // Matches each "layout/NAME_0".equals(tag)) { ... return new CLASS( branch. The lazy
        // [^}]*? cannot cross a closing brace, so the constructor must appear in that same block;
        // "layout/foo_0" followed by return new FooBindingImpl( gives foo mapped to
        // FooBindingImpl.
        Matcher m = Pattern.compile("\"layout/(\\w+)_0\"\\.equals\\(tag\\)\\)\\s*\\{[^}]*?return new (\\w+)\\(")
                .matcher(source);
        Map<String, String> table = new LinkedHashMap<>();
        while (m.find()) {
            // putIfAbsent keeps the first class found for a layout, and LinkedHashMap keeps source
            // order in the failure report.
            table.putIfAbsent(m.group(1), m.group(2));
        }
        return table;
    }

    @Test
    public void everyMappedLayoutInflatesIntoTheBindingTheMapperNames() throws Exception {
        // Views that require a MaterialComponents theme fail to inflate without one.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        Map<String, String> table = mapperTable();
        // Pinning the count makes a regex that stops matching fail here, instead of passing over
        // fewer layouts.
        assertEquals("layouts in the mapper", 100, table.size());
        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, String> e : table.entrySet()) {
            String layout = e.getKey();
            try {
                // Finds the layout id by name on R.layout; a name missing there throws and is
                // recorded as a failure.
                int id = R.layout.class.getField(layout).getInt(null);
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
                // An AssertionError here is caught below like any other failure, so the loop goes
                // on.
                assertEquals(layout + " binding class", e.getValue(), binding.getClass().getSimpleName());
                checkFields(layout, binding, failures);
            } catch (Throwable t) {
                // Reflection and inflation can wrap the underlying error, so its cause is reported
                // when there is one.
                Throwable cause = t.getCause() != null ? t.getCause() : t;
                failures.add(layout + " (" + e.getValue() + "): " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** Every public instance field of the binding (and of the bindings it nests) is set. */
    private static void checkFields(String path, Object binding, List<String> failures) throws IllegalAccessException {
        // Climbs the class chain only while classes stay in the binding package, so fields of the
        // library's ViewDataBinding base are skipped.
        for (Class<?> c = binding.getClass(); c != null && c.getName().startsWith("com.welvilor.foxtrot.binding."); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isPublic(mod) || Modifier.isStatic(mod)) {
                    continue;
                }
                Object value = f.get(binding);
                if (value == null) {
                    failures.add(path + "." + f.getName() + " is null");
                } else if (value.getClass().getName().startsWith("com.welvilor.foxtrot.binding.")) {
                    checkFields(path + "." + f.getName(), value, failures);
                }
            }
        }
    }
}
