/*
 * An immutable value holding a named range with its two bounds, a percentage and a count, with
 * value-based equality, hashing and a readable toString.
 */
package ads.request;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;

public final class AdRange {
 public final String name;
 public final double minBound;
 public final double maxBound;
 public final double percent;
 public final int count;

 public AdRange(String name, double minBound, double maxBound, double percent, int count) {
  this.name = name;
  this.minBound = minBound;
  this.maxBound = maxBound;
  this.percent = percent;
  this.count = count;
 }

 @Override
 public final boolean equals(Object obj) {
  if (!(obj instanceof AdRange)) {
   return false;
  }
  AdRange other = (AdRange) obj;
  // The bounds are compared with ==, while percent uses Double.compare, so two NaN percents are
  // equal but two NaN bounds are not.
  return Objects.equal(this.name, other.name) && this.maxBound == other.maxBound && this.minBound == other.minBound && this.count == other.count && Double.compare(this.percent, other.percent) == 0;
 }

 @Override
 public final int hashCode() {
  // Hashes the same five fields that equals compares, boxed in the order name, maxBound, minBound,
  // percent, count.
  return Arrays.hashCode(new Object[]{this.name, Double.valueOf(this.maxBound), Double.valueOf(this.minBound), Double.valueOf(this.percent), Integer.valueOf(this.count)});
 }

 @Override
 public final String toString() {
  Objects.ToStringHelper stringHelper = Objects.toStringHelper(this);
  stringHelper.add("name", this.name);
  stringHelper.add("minBound", this.minBound);
  stringHelper.add("maxBound", this.maxBound);
  stringHelper.add("percent", this.percent);
  stringHelper.add("count", this.count);
  return stringHelper.toString();
 }
}
