package com.talvator.base

/**
 * The "pagination" object of BaseResponse; no member is read.
 */
class Pagination
