package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.core.core_network.type.ComplaintContentStatus

class ComplaintsMapper {
    /** A missing status, or one this app does not know, gives null. */
    fun toComplaintStatus(status: ComplaintContentStatus?): ComplaintStatus? = when (status) {
        ComplaintContentStatus.OPEN -> ComplaintStatus.OPEN
        ComplaintContentStatus.APPROVED -> ComplaintStatus.APPROVED
        ComplaintContentStatus.DECLINED -> ComplaintStatus.DECLINED
        else -> null
    }
}
