/*
 * An immutable major.minor.patch version that orders, compares and hashes on all three numbers. It
 * also writes itself to and reads itself back from a Parcel.
 */
package app.version;

import creators.CreatorFactory;

import playback.Bundleable;

import android.os.Parcel;
import android.os.Parcelable;

public final class Version implements Comparable<Version>, Parcelable, Bundleable {

  public final int major;

  public final int minor;

  public final int patch;

  public Version(int major, int minor, int patch) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;
  }

  @Override
  public int compareTo(Version otherVersion) {
    int result = major - otherVersion.major;
    if (result != 0) {
      return result;
    }
    result = minor - otherVersion.minor;
    if (result != 0) {
      return result;
    }
    return patch - otherVersion.patch;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only exactly the same class counts as equal; a subclass instance does not.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Version other = (Version) o;

    return major == other.major && minor == other.minor && patch == other.patch;
  }

  @Override
  public int hashCode() {
    // Folds the three parts together with the multiply-by-31 scheme, so versions that are equal
    // get the same hash.
    int result = major;
    result = 31 * result + minor;
    result = 31 * result + patch;
    return result;
  }

  @Override
  public String toString() {
    // Joins the parts with dots, so new Version(1, 2, 3) prints "1.2.3".
    return major + "." + minor + "." + patch;
  }

  // bundleable implementation

  public static final String FIELD_MAJOR = Integer.toString(0, 36);
  /**
   * Keys are the base-36 forms of 0, 1 and 2, which are the strings "0", "1" and "2".
   */
  public static final String FIELD_MINOR = Integer.toString(1, 36);
  public static final String FIELD_PATCH = Integer.toString(2, 36);

  // Parcelable implementation.

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The three ints are written in this order and the Parcel constructor reads them back in the
    // same order. Changing only one side would mix up the parts.
    dest.writeInt(major);
    dest.writeInt(minor);
    dest.writeInt(patch);
  }

  public static final Parcelable.Creator<Version> CREATOR = new CreatorFactory(19);

  public Version(Parcel in)
  {
	    major = in.readInt();
	    minor = in.readInt();
	    patch = in.readInt();
	}
}
