/*
 * Holds one result code and an optional Intent as an immutable value that can be written to a
 * Parcel and rebuilt from one. writeToParcel and the Parcel constructor must keep the same field
 * order, because CREATOR rebuilds instances through that constructor.
 */
package activity.result;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public final class ActivityResult implements Parcelable {

  /**
   * The resultCode received through onActivityResult().
   */
  public final int resultCode;

  /**
   * The data Intent received through onActivityResult().
   */
  public final Intent data;

  /**
   * data may be null; writeToParcel records that with a flag so the null survives a round trip.
   */
  public ActivityResult(int resultCode, Intent data) {
    this.resultCode = resultCode;
    this.data = data;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * RESULT_OK (-1) and RESULT_CANCELED (0) print by name, and any other code prints as its number,
   * e.g. resultCode=5.
   */
  @Override
  public String toString() {
    return "ActivityResult{"
        + "resultCode="
        + (resultCode == Activity.RESULT_OK
          ? "RESULT_OK"
          : resultCode == Activity.RESULT_CANCELED ? "RESULT_CANCELED" : String.valueOf(resultCode))
        + ", data="
        + data
        + '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Layout is resultCode, then 1 or 0 for whether an Intent follows, then the Intent itself.
    dest.writeInt(resultCode);
    dest.writeInt(data == null ? 0 : 1);
    if (data != null) {
      data.writeToParcel(dest, flags);
    }
  }

  public static final Parcelable.Creator<ActivityResult> CREATOR =
      new Parcelable.Creator<ActivityResult>() {
        @Override
        public ActivityResult createFromParcel(Parcel source) {
          return new ActivityResult(source);
        }

        @Override
        public ActivityResult[] newArray(int size) {
          return new ActivityResult[size];
        }
      };

  public ActivityResult(Parcel in) {
    resultCode = in.readInt();
    // Reads in the same order as writeToParcel; a flag of 0 means no Intent bytes were written, so
    // nothing more is consumed.
    data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
  }
}
