/*
 * Input for listing print templates in which bizType is required. Any Optional field left Absent
 * is not sent, unlike Present(null), which sends null.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type

import com.apollographql.apollo3.api.Optional

data class PrintTemplateListV1Input( 
    val bizType: BizType,
    val cafeteriaData: Optional<PrintCafeteriaDataInput?> = Optional.Absent,
    val subBizTypes: Optional<List<PrintSubBizType?>?> = Optional.Absent,
    val takeawayData: Optional<PrintTakeawayDataInput?> = Optional.Absent,
    val templateType: Optional<PrintTemplateType?> = Optional.Absent,
)
