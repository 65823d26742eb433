package com.google.gson

typealias m_2 = JsonIOException
