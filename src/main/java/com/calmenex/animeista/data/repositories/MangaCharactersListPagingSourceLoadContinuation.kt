package com.calmenex.animeista.data.repositories
