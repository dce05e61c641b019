package unnamed

/** A listen count as shown: below 10000 as it is, above in 万 with one decimal (12345 gives 1.2万). */
object CountFormat {
    fun format(count: Int): String = if (count < 10000) count.toString() else "${count / 1000 / 10.0}万"
}
