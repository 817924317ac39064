package com.raldevex.cmfri.survey.data.model.location
