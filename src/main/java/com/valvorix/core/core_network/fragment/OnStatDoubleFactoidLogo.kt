package com.valvorix.core.core_network.fragment

data class OnStatDoubleFactoidLogo(
    val src1: FirstSrc?,
    val src2: SecondSrc?,
)
