/*
 * Opens the licences screen, lays out its list by hand and checks that the first row shows the
 * first entry of the titles array resource.
 */
package com.velnetia.talbevan.view.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.talbevan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The licences screen lists its entries, each under its own title. */
@RunWith(RobolectricTestRunner.class)
public class SoftwareLicensesTest {
    @Test
    public void listsLicences() {
        SoftwareLicensesActivity activity = Robolectric.buildActivity(SoftwareLicensesActivity.class).setup().get();
        // Runs the work the activity posted while it was being set up, such as filling the
        // adapter.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.rv_software_license_list);
        // Measuring and laying out the list on a 1080 by 1920 area makes the RecyclerView create
        // its rows here, so getChildAt(0) has a view to read. The zero specs measure as
        // UNSPECIFIED.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.getAdapter().getItemCount() > 0);
        TextView title = list.getChildAt(0).findViewById(R.id.tvTitle);
        assertEquals(activity.getResources().getStringArray(R.array.software_license_titles)[0], title.getText().toString());
    }
}
