/*
 * Declares private bundle keys for a person id and a load type.
 */
@file:JvmName("PersonStaffPositionsFragmentKt")

package com.calmenex.animeista.ui.fragments

private const val ARG_PERSON_ID = "person_id"
private const val ARG_LOAD_TYPE = "load_type"
