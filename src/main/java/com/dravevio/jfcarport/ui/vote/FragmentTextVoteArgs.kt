/*
 * Holds the required "title" argument. fromBundle reads it from a Bundle and throws
 * IllegalArgumentException when the key is missing or its value is null. Equality and hash depend
 * on the title alone.
 */
package com.dravevio.jfcarport.ui.vote

import android.os.Bundle
import androidx.navigation.NavArgs

class FragmentTextVoteArgs(
  val title: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentTextVoteArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(FragmentTextVoteArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return FragmentTextVoteArgs(__title)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // This compares exact classes, so an instance of a subclass is never equal to this one.
    if (other == null || this::class != other::class) return false

    other as FragmentTextVoteArgs

    if (title != other.title) return false

    return true
  }
  override fun hashCode(): Int {
    var result = title.hashCode()
    return result
  }
  override fun toString(): String {
    return "FragmentTextVoteArgs(title=$title)"
  }
}
