package activity.result;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Parcel;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultTest {

    /**
     * Two results are written back to back into one parcel and read back in order after rewinding.
     * The second has null data, which covers the path where the optional Intent is absent.
     */
    @Test
    public void parcelCarriesCodeAndOptionalData() {
        Parcel parcel = Parcel.obtain();
        new ActivityResult(-1, new Intent("done")).writeToParcel(parcel, 0);
        new ActivityResult(7, null).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("done", ActivityResult.CREATOR.createFromParcel(parcel).data.getAction());
        ActivityResult without = ActivityResult.CREATOR.createFromParcel(parcel);
        assertEquals(7, without.resultCode);
        assertNull(without.data);
    }
}
