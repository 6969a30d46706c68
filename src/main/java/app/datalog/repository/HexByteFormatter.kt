/*
 * Formats a byte as two lowercase hex digits, e.g. -1 gives ff.
 */
package app.datalog.repository

object HexByteFormatter : (Byte) -> String {
    override fun invoke(value: Byte) = "%02x".format(value)
}
