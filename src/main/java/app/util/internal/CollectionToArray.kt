/*
 * Copies a collection into an array by walking its iterator. The size is used only as the starting
 * capacity, so the result holds exactly the elements the iterator returned, even if that count
 * differs from size.
 */
package app.util.internal

import java.lang.reflect.Array as ReflectArray
import java.util.Arrays

/**
 * Shared zero-length array returned for every empty collection by the first overload.
 */
@JvmField
val EMPTY = arrayOfNulls<Any>(0)

fun Collection<*>.toArray() : Array<Any?> {
	val size = size
	if (size != 0) {
		val it = iterator()
		if (it.hasNext()) {
			var arr = arrayOfNulls<Any>(size)
			var i = 0
			while (true) {
				arr[i++] = it.next()
				
				if (i >= arr.size) {
					if (!it.hasNext()) return arr
					// grow by about half, capped just below Int.MAX_VALUE
					var newLen = i * 3 + 1 ushr 1
					// For i = 10 the new length is 31 ushr 1 = 15. If i * 3 + 1 overflows, the
					// result may not exceed i, so the length is capped instead.
					if (newLen <= i) {
						if (i >= 0x7ffffffd) throw OutOfMemoryError()
						newLen = 0x7ffffffd
					}
					arr = Arrays.copyOf(arr, newLen)
				} else if (!it.hasNext()) {
					return Arrays.copyOf(arr, i)
				}
			}
		}
	}
	
	return EMPTY
}

@Suppress("UNCHECKED_CAST")
inline fun Collection<*>.toArray(array: Array<Any?>) : Array<Any?> {
	val size = size
	if (size == 0) {
		if (array.isNotEmpty()) array[0] = null
		return array
	}
	
	val i = iterator()
	if (i.hasNext()) {
		// reuse the given array when it is large enough, else allocate one of the same component type
		var arr: Array<Any?> = if (size <= array.size) array
			else ReflectArray.newInstance(array.javaClass.componentType, size) as Array<Any?>
		var idx = 0
		while (true) {
			arr[idx++] = i.next()
			
			if (idx >= arr.size) {
				if (!i.hasNext()) return arr
				var newLen = idx * 3 + 1 ushr 1
				if (newLen <= idx) {
					if (idx >= 0x7ffffffd) throw OutOfMemoryError()
					newLen = 0x7ffffffd
				}
				arr = Arrays.copyOf(arr, newLen)
			} else if (!i.hasNext()) {
				// When the caller's array had spare room, a null after the last element marks
				// where the copy ends.
				if (arr === array) {
					array[idx] = null
					return array
				}
				return Arrays.copyOf(arr, idx)
			}
		}
	}
	
	if (array.isNotEmpty()) array[0] = null
	return array
}
