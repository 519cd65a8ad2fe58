/*
 * Robolectric tests of the generated view bindings: each listed binding class is inflated through
 * reflection and must give a root view and a non-null value in every public instance field, and
 * binding the dialog's binding to a different layout must fail with a message naming the missing
 * view.
 */
package mini.mimi.ma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mini.mimi.ma.databinding.DehudewBinding;
import mini.mimi.ma.databinding.DhuefBinding;
import mini.mimi.ma.databinding.DhuwencweBinding;
import mini.mimi.ma.databinding.DwndwcBinding;
import mini.mimi.ma.databinding.EyhufBinding;
import mini.mimi.ma.databinding.FhsqadBinding;
import mini.mimi.ma.databinding.UhernjfBinding;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayoutAndBindsEachView() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        Class<?>[] bindings = {DehudewBinding.class, DhuefBinding.class, DhuwencweBinding.class,
                DwndwcBinding.class, EyhufBinding.class, FhsqadBinding.class, UhernjfBinding.class};
        for (Class<?> binding : bindings) {
            // inflate is static, so invoke gets null as its receiver.
            Object bound = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(binding.getSimpleName(), binding.getMethod("getRoot").invoke(bound));
            // getFields returns only public fields, and static ones are skipped because they
            // belong to no inflated instance.
            for (Field field : binding.getFields())
                if (!Modifier.isStatic(field.getModifiers()))
                    assertNotNull(binding.getSimpleName() + "." + field.getName(), field.get(bound));
        }
    }

    @Test
    public void aLayoutMissingAViewIsRefusedNamingIt() {
        View paywall = UhernjfBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())).getRoot();
        try {
            // bind looks up each required view in turn and throws on the first one absent, here
            // bock, the id the dialog uses for its close button.
            FhsqadBinding.bind(paywall);
            fail("bound a layout without the dialog's views");
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: mini.mimi.ma:id/bock", e.getMessage());
        }
    }
}
