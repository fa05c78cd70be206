package com.zalravio.avia.tracking.parse

import com.zalravio.avia.tracking.data.DataSource
import com.zalravio.avia.tracking.data.DataType

/**
 * A regex implementation of [AviaConfigParser] that evaluates and substitutes
 * the given expression with the details from the given [DataSource]s.
 */
object RegexAviaConfigParser : AviaConfigParser() {

    /**
     * The greedy condition splits at the last " ? " that has a " : " after it; both need spaces
     * around them.
     */
    private val ternaryRegex = "^(.+) \\? (.*?) : (.*?)\$".toRegex()
    /**
     * Accepts " | " and " || "; the lazy left side splits at the first operator.
     */
    private val selectorRegex = "^(.+?) (?:\\||\\|\\|) (.+?)$".toRegex()
    private val boolOpRegex = "^(.+?) (&&|\\|\\|) (.+?)$".toRegex()
    /**
     * The property may be a dotted path: {s.a.b} gives id "s" and property "a.b".
     */
    private const val varRegexString = "\\{(\\w+)\\.(\\w+(?:\\.\\w+)*?)\\}"
    private val varRegex = varRegexString.toRegex()
    private val singleVarRegex = "^$varRegexString$".toRegex()

    /**
     * Evaluates the given [expression] by replacing the embedded variables with values
     * from the given [dataSources] and applying the given [dataType].
     *
     * @param expression the component parsable expression.
     * @param dataType the return data type of the parsed expression.
     * @param defaultDataSourceValue custom default fallback value for missing variables (Default: empty string).
     * @return the evaluated expression of [Any] typed or null if failed.
     */
    @Throws(AviaConfigParserException::class)
    override fun eval(
        expression: String,
        dataSources: Map<String, DataSource>,
        dataType: DataType,
        defaultDataSourceValue: String?
    ): Any? {
        // condition = true should come pre-script.
        // condition = false shall follow post-script.
        ternaryRegex.find(expression)?.destructured?.also { (condition, p1, p2) ->
            return if (evaluateCondition(condition, dataSources)) {
                // Branches go to evaluateExpression, not eval, so a selector inside a branch stays
                // literal text.
                evaluateExpression(p1, dataSources, dataType, defaultDataSourceValue)
            } else {
                evaluateExpression(p2, dataSources, dataType, defaultDataSourceValue)
            }
        }

        selectorRegex.find(expression)?.destructured?.also { (p1, p2) ->
            // the left variable's raw value wins when present, otherwise fall back to the right side.
            varRegex.find(p1)?.destructured?.also { (sourceId, propName) ->
                dataSources[sourceId]?.get(propName)?.let { value -> return value }
                // Only the first variable on the left is looked up, and a found value skips the
                // dataType cast.
                return evaluateExpression(p2, dataSources, dataType, defaultDataSourceValue)
            }
            // With no variable on the left, the right side is never evaluated.
            return evaluateExpression(p1, dataSources, dataType, defaultDataSourceValue)
        }

        return evaluateExpression(expression, dataSources, dataType, defaultDataSourceValue)
    }

    /**
     * Evaluates if the given [condition] is true or false by dynamically resolving the
     * values of the embedded entities.
     * @param condition a string condition i.e. {blah.id1} && {blah2.id2}
     *  - single value operator: {blah.id1} --> its boolean value.
     *  - double AND: a.b && c.d -> both must be passed, else failed.
     *  - double OR: a.b || c.d -> one is enough.
     */
    @Throws(AviaConfigParserException::class)
    private fun evaluateCondition(
        condition: String,
        dataSources: Map<String, DataSource>,
    ): Boolean {
        // Splits at the first operator, so a && b || c evaluates as a && (b || c).
        boolOpRegex.find(condition)?.destructured?.also { (p1, op, p2) ->
            if (op == "&&") {
                return evaluateCondition(p1, dataSources) && evaluateCondition(p2, dataSources)
            }
            return evaluateCondition(p1, dataSources) || evaluateCondition(p2, dataSources)
        }

        // assuming one param or none.
        val (id, prop) = varRegex.find(condition)?.destructured
            ?: throw AviaConfigParserException("invalid condition: '$condition'")

        // A missing value, or one neither Boolean nor String, counts as false.
        return when (val value = dataSources[id]?.get(prop)) {
            is Boolean -> value
            is String -> "true".equals(value, ignoreCase = true)
            else -> false
        }
    }

    /**
     * Evaluates the given [expression] for specified [DataType] from the given [dataSources].
     */
    private fun evaluateExpression(
        expression: String,
        dataSources: Map<String, DataSource>,
        dataType: DataType,
        defaultDataSourceValue: String?
    ): Any? {
        when (dataType) {
            // handle lists & maps separately as both can't be evaluated using a string expression.
            DataType.ARRAY -> {
                // Only an expression that is exactly one variable yields a value; anything else
                // gives null.
                singleVarRegex.find(expression)?.destructured?.also { (sourceId, propName) ->
                    return dataSources[sourceId]?.get(propName)?.let { value ->
                        if (value is List<*>) value else listOf(value)
                    }
                }
                return null
            }

            DataType.MAP -> {
                // A non-map value is keyed by the whole property path, e.g. {s.a.b} = 5 gives
                // {"a.b": 5}.
                singleVarRegex.find(expression)?.destructured?.also { (sourceId, propName) ->
                    return dataSources[sourceId]?.get(propName)?.let { value ->
                        if (value is Map<*, *>) value else mapOf(propName to value)
                    }
                }
                return null
            }

            else -> {
                if (expression.isEmpty()) return cast("", dataType)

                var evaluatedExpression = expression
                // Each distinct placeholder is replaced everywhere at once; one with an unknown
                // source id stays as literal text.
                varRegex.findAll(expression).distinctBy { it.value }.forEach { match ->
                    val id = match.groupValues[1]
                    val source = dataSources[id]
                    val property = match.groupValues[2]

                    if (source != null) {
                        if (source.contains(property)) {
                            evaluatedExpression = evaluatedExpression.replace(
                                oldValue = match.value,
                                newValue = cast(source.get(property) ?: "", dataType).toString()
                            )
                        } else {
                            evaluatedExpression = evaluatedExpression.replace(
                                oldValue = match.value,
                                newValue = defaultDataSourceValue ?: ""
                            )
                        }
                    }
                }
                // E.g. "{s.x}" with x missing and no default becomes "" and returns null.
                if (evaluatedExpression.isEmpty()) return null
                return cast(evaluatedExpression, dataType)
            }
        }
    }

}
