/*
 * Inflates the gender dialog with AppTheme and gives the male and female images each a
 * GenderSelectListener. Both listeners share one holder for the chosen gender. The test taps
 * female and then male, and after each tap checks the chosen gender and which select mark is
 * visible.
 */
package app.medal;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.calvenor.android.R;
import com.elronor.wego_core.user.bean.Gender;

import app.databinding2.DialogUserGenderBinding;
import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Picking a gender in the gender dialog: the last tapped option is chosen and the only one checked. */
@RunWith(RobolectricTestRunner.class)
public class GenderSelectListenerTest {
    @Test
    public void lastTappedOptionIsChosenAndChecked() {
        DialogUserGenderBinding binding = DialogUserGenderBinding.inflate(LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)));
        // Kotlin's Ref.ObjectRef is a mutable box, and both listeners write the chosen gender into
        // its element.
        Ref.ObjectRef<Gender> gender = new Ref.ObjectRef<>();
        // The third argument tells the two listeners apart; the asserts show 0 yields Male and 1
        // yields Female.
        binding.maleImageView.setOnClickListener(new GenderSelectListener(gender, binding, 0));
        binding.femaleImageView.setOnClickListener(new GenderSelectListener(gender, binding, 1));

        binding.femaleImageView.performClick();
        assertEquals(Gender.Female, gender.element);
        assertEquals(View.VISIBLE, binding.femaleSelectImageView.getVisibility());
        assertEquals(View.GONE, binding.maleSelectImageView.getVisibility());

        // The second tap checks switching back: the earlier mark must become GONE, not only the
        // new one shown.
        binding.maleImageView.performClick();
        assertEquals(Gender.Male, gender.element);
        assertEquals(View.VISIBLE, binding.maleSelectImageView.getVisibility());
        assertEquals(View.GONE, binding.femaleSelectImageView.getVisibility());
    }
}
