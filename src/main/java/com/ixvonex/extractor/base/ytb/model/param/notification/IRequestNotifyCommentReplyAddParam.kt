package com.ixvonex.extractor.base.ytb.model.param.notification

import com.ixvonex.extractor.base.ytb.model.param.IRequestParam

interface IRequestNotifyCommentReplyAddParam : IRequestParam
