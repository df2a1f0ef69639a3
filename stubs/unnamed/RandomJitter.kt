// Stand-in for kotlin.random.Random's nextInt(until): up to a second, in ms.
package unnamed

import kotlin.random.Random

fun Random.nextJitterMillis(): Int = nextInt(1000)
