/*
 * Holds the file-private argument key for a company id.
 */
package com.calmenex.animeista.ui.fragments

private const val ARG_COMPANY_ID = "company_id"
