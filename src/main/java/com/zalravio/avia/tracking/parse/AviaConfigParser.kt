package com.zalravio.avia.tracking.parse

import com.zalravio.avia.tracking.data.Caster
import com.zalravio.avia.tracking.data.DataSource
import com.zalravio.avia.tracking.data.DataType

/**
 * A parser that evaluates an expression as string and if the expression satisfies
 * the registered language, then it replaces all the embedded data source variables
 * with actual its values from [DataSource]s and returns the evaluated expression
 * with the given [DataType].
 *
 * The default language for parsing an expression is:
 *  - Variable format: {<data_source_id>.<data_source_property_path>}
 *  - Supported operators: `a ? b : c`, `a | b`, `a || b`, `a && b`
 *
 * Given the following data sources:
 * ```
 * <dataSource id="linear_id">
 *     <property name="channel_id" value="super_channel" />
 * </dataSource>
 * <dataSource id="vod_id">
 *     <property name="is_vod" value="true" />
 * </dataSource>
 * ```
 * The expression `{vod_id.is_vod} ? {linear_id.channel_id} : {vod_id.is_vod}` will
 * return the string "super_channel" if evaluated.
 */
abstract class AviaConfigParser : Caster {

    /**
     * Evaluates the given [expression] by replacing the embedded variables with values
     * from the given [dataSources] and applying the given [dataType].
     * @param expression the component parsable expression.
     * @param dataSources the list of available data sources to resolve variables options from.
     * @param dataType the return data type of the parsed expression (Default: [DataType.STRING]).
     * @param defaultDataSourceValue custom default fallback value for missing variables (Default: empty string).
     * @return the evaluated expression of [Any] type or null if failed and unable to return any value.
     */
    @Throws(AviaConfigParserException::class)
    abstract fun eval(
        expression: String,
        dataSources: Map<String, DataSource>,
        dataType: DataType = DataType.STRING,
        defaultDataSourceValue: String? = null
    ): Any?

}
