// Stand-in for the Mapbox Maps SDK style expressions
// (com.mapbox.maps.extension.style.expressions.generated), not the library: an expression is an
// operator with arguments, or a literal; the builders collect what the code adds.
package com.mapbox.maps.extension.style.expressions.generated

class Expression private constructor(val operator: String?, val arguments: List<Any?>, val literalValue: Any?) {

    constructor(operator: String, arguments: List<Expression>) : this(operator, arguments, null)

    val isLiteral: Boolean get() = operator == null

    /** The expression in the style JSON form, such as ["rgb", 20.0, 230.0, 20.0]. */
    override fun toString(): String = if (isLiteral) {
        if (literalValue is String) "\"$literalValue\"" else literalValue.toString()
    } else {
        (listOf("\"$operator\"") + arguments.map { it.toString() }).joinToString(", ", "[", "]")
    }

    override fun equals(other: Any?) = other is Expression && other.toString() == toString()

    override fun hashCode() = toString().hashCode()

    open class ExpressionBuilder(val operator: String) {
        @JvmField
        val arguments: MutableList<Expression> = ArrayList()

        fun rgb(red: Double, green: Double, blue: Double): ExpressionBuilder = apply {
            arguments.add(Expression("rgb", listOf(literal(red), literal(green), literal(blue))))
        }

        fun lineProgress(): ExpressionBuilder = apply { arguments.add(Expression("line-progress", emptyList())) }

        fun build(): Expression = Expression(operator, arguments.toList())
    }

    class InterpolatorBuilder(operator: String) : ExpressionBuilder(operator) {
        fun linear(): InterpolatorBuilder = apply { arguments.add(Expression("linear", emptyList())) }

        /** Adds the stop input and then what [block] puts on a fresh builder. */
        fun stop(input: Double, block: ExpressionBuilder.() -> Unit): InterpolatorBuilder = apply {
            arguments.add(literal(input))
            arguments.addAll(ExpressionBuilder("").apply(block).arguments)
        }
    }

    companion object {
        @JvmStatic
        fun literal(value: String) = Expression(null, emptyList(), value)

        @JvmStatic
        fun literal(value: Double) = Expression(null, emptyList(), value)
    }
}
