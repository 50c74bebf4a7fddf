package com.welvilor.foxtrot.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingComponent;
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
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * One pass over DataBinderMapperImpl's table: every layout it maps inflates, its root carries the
 * tag the mapper checks, and the binding class it names binds it with every public view field set
 * (included bindings too). The table is read from the mapper's source, because the mapper is not
 * in the build until the six bindings typed on ui/ view models are (see pom.xml); the bindings are
 * built through their (DataBindingComponent, View) constructors, as the mapper builds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MappedLayoutsTest {

    private static final String MAPPER = "src/main/java/com/welvilor/foxtrot/DataBinderMapperImpl.java";

    /** Bindings typed on a ui/ view model: out of the build with it (pom.xml). */
    private static final List<String> WAITING_FOR_VIEW_MODELS = List.of(
            "OrderStatusBinding2", "ProfileContactBinding", "ProfileEditBinding2", "SignupBinding2",
            "StoreLocatorBinding");

    /** Layouts whose bindings bind an included data-binding layout, which takes the mapper. */
    private static final List<String> INCLUDES_NEED_MAPPER = List.of("activity_basket", "activity_billing",
            "activity_cafe_pickup", "activity_home", "activity_product_info", "activity_search_shop",
            "bottomsheet_billing", "bottomsheet_nested_fragment_dialog", "fragment_add_new_card",
            "fragment_digital_gift_card", "fragment_perks", "fragment_product_info");

    static Map<String, String> mapperTable() throws Exception {
        String source = new String(Files.readAllBytes(Paths.get(MAPPER)), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("\"layout/(\\w+)_0\"\\.equals\\(tag\\)\\)\\s*\\{[^}]*?return new (\\w+)\\(")
                .matcher(source);
        Map<String, String> table = new LinkedHashMap<>();
        while (m.find()) {
            table.putIfAbsent(m.group(1), m.group(2));
        }
        return table;
    }

    @Test
    public void everyMappedLayoutInflatesIntoTheBindingTheMapperNames() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        Map<String, String> table = mapperTable();
        assertEquals("layouts in the mapper", 100, table.size());
        List<String> failures = new ArrayList<>();
        TreeSet<String> notBuilt = new TreeSet<>();
        TreeSet<String> skipped = new TreeSet<>();
        for (Map.Entry<String, String> e : table.entrySet()) {
            String layout = e.getKey();
            Class<?> type;
            try {
                type = Class.forName("com.welvilor.foxtrot.binding." + e.getValue());
            } catch (ClassNotFoundException missing) {
                notBuilt.add(e.getValue());
                continue;
            }
            if (INCLUDES_NEED_MAPPER.contains(layout)) {
                skipped.add(layout);
                continue;
            }
            try {
                int id = R.layout.class.getField(layout).getInt(null);
                View root = inflater.inflate(id, null, false);
                assertEquals(layout + " root tag", "layout/" + layout + "_0", root.getTag());
                Object binding;
                try {
                    binding = type.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
                } catch (NoSuchMethodException viewArray) {
                    binding = type.getConstructor(DataBindingComponent.class, View[].class)
                            .newInstance(null, new View[] {root});
                }
                assertTrue(layout + " binds into a ViewDataBinding", binding instanceof ViewDataBinding);
                assertEquals(layout + " binding root", root, ((ViewDataBinding) binding).getRoot());
                checkFields(layout, binding, failures);
            } catch (Throwable t) {
                Throwable cause = t.getCause() != null ? t.getCause() : t;
                failures.add(layout + " (" + e.getValue() + "): " + cause);
            }
        }
        assertEquals("binding classes the mapper names that are not in the build",
                new TreeSet<>(WAITING_FOR_VIEW_MODELS), notBuilt);
        assertEquals("layouts left for the mapper", new TreeSet<>(INCLUDES_NEED_MAPPER), skipped);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** Every public instance field of the binding (and of the bindings it nests) is set. */
    private static void checkFields(String path, Object binding, List<String> failures) throws IllegalAccessException {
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
