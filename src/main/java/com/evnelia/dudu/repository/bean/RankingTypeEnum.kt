/*
 * Ranking types; the enum holds one constant, RE_GE.
 */
package com.evnelia.dudu.repository.bean

enum class RankingTypeEnum { RE_GE }
